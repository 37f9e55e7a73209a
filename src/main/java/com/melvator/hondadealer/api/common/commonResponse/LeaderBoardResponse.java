/*
 * Holds a leaderboard reply whose data is a list of DataBean rows; each row links to a DealerBean
 * or AdvisorBean, which in turn links to a UserBean with name, place and photo. A reader walks
 * row, then dealer or advisor, then user, and any link may be null because nothing here fills it.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Leaderboard rows for a period, each for a dealer or an advisor; parameter1..5 are the
 * scoring parameters as display text.
 */
public class LeaderBoardResponse {

    private Object additionalData;
    /**
     * Row list kept by reference as handed to setData; its order is whatever the setter received,
     * since nothing here sorts by rank.
     */
    private List<DataBean> data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row of the board: rank and totalScore are primitive ints that default to 0, while the
     * five parameter texts and both party references default to null.
     */
    public static class DataBean {

        private int rank;
        /**
         * Kept apart from the five parameter strings; no method here parses or sums those into
         * this score.
         */
        private int totalScore;
        private String parameter1;
        private String parameter2;
        private String parameter3;
        private String parameter4;
        private String parameter5;
        /**
         * Every row has both a dealer and an advisor field, and no code here enforces that only
         * one is set, so readers should test each for null.
         */
        private DealerBean dealer;
        private AdvisorBean advisor;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getParameter1() {
            return parameter1;
        }

        public void setParameter1(String parameter1) {
            this.parameter1 = parameter1;
        }

        public String getParameter2() {
            return parameter2;
        }

        public void setParameter2(String parameter2) {
            this.parameter2 = parameter2;
        }

        public String getParameter3() {
            return parameter3;
        }

        public void setParameter3(String parameter3) {
            this.parameter3 = parameter3;
        }

        public String getParameter4() {
            return parameter4;
        }

        public void setParameter4(String parameter4) {
            this.parameter4 = parameter4;
        }

        public String getParameter5() {
            return parameter5;
        }

        public void setParameter5(String parameter5) {
            this.parameter5 = parameter5;
        }

        public DealerBean getDealer() {
            return dealer;
        }

        public void setDealer(DealerBean dealer) {
            this.dealer = dealer;
        }

        public AdvisorBean getAdvisor() {
            return advisor;
        }

        public void setAdvisor(AdvisorBean advisor) {
            this.advisor = advisor;
        }

        /**
         * Dealer side of a row: identifiers, a billing name and the linked UserBean for display
         * details.
         */
        public static class DealerBean {

            private String id;
            private String billingName;
            private String dealerCode;
            /**
             * Same UserBean class the advisor side uses, so name and photo fields read alike for
             * both kinds of row.
             */
            private UserBean user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBillingName() {
                return billingName;
            }

            public void setBillingName(String billingName) {
                this.billingName = billingName;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }
        }

        /**
         * Advisor side of a row; it carries its own advisorId besides id, and a UserBean like the
         * dealer side.
         */
        public static class AdvisorBean {

            private String id;
            private String advisorId;
            private UserBean user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAdvisorId() {
                return advisorId;
            }

            public void setAdvisorId(String advisorId) {
                this.advisorId = advisorId;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }
        }

        /**
         * Display details for a dealer or advisor, reached through getUser on either side.
         */
        public static class UserBean {

            private String name;
            /**
             * Kept apart from name, so a full name has to be joined by the caller; either part may
             * be null.
             */
            private String lastName;
            private String cityName;
            private String stateName;
            /**
             * Stored as given; nothing here checks that it is present or builds a full path from
             * it.
             */
            private String photoPath;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getStateName() {
                return stateName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public String getPhotoPath() {
                return photoPath;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }
        }
    }
}
