/*
 * Mutable holder for a record made of short-named String fields, two lists and a nested PradrBean
 * that wraps an AddrBean plus ntr. Every accessor only returns or assigns its field, so the object
 * is filled field by field and read back unchanged, with no checks or conversions. Unset fields
 * read null, including both lists.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

public class GSTVerifyResponse {

    /**
     * The short field names are kept exactly as written; if a name-based mapper fills this object,
     * each name must match the incoming key character for character, so renaming a field changes
     * what gets filled.
     */
    private String ctb;
    private PradrBean pradr;
    private String gstin;
    private String lstupdt;
    private String tradeNam;
    private String sts;
    private String cxdt;
    private String ctjCd;
    private String stjCd;
    private String dty;
    private String lgnm;
    private String rgdt;
    private String stj;
    private String ctj;
    /**
     * A typed list of Strings, stored and returned by reference, so edits through the returned
     * list change this object's state.
     */
    private List<String> nba;
    /**
     * The element type is a wildcard: code holding the returned List<?> can read entries only as
     * Object and can't add anything except null without a cast, while setAdadr accepts a list of
     * any element type.
     */
    private List<?> adadr;

    public String getCtb() {
        return ctb;
    }

    public PradrBean getPradr() {
        return pradr;
    }

    public String getGstin() {
        return gstin;
    }

    public String getLstupdt() {
        return lstupdt;
    }

    public String getTradeNam() {
        return tradeNam;
    }

    public String getSts() {
        return sts;
    }

    public String getCxdt() {
        return cxdt;
    }

    public String getCtjCd() {
        return ctjCd;
    }

    public String getStjCd() {
        return stjCd;
    }

    public String getDty() {
        return dty;
    }

    public String getLgnm() {
        return lgnm;
    }

    public String getRgdt() {
        return rgdt;
    }

    public String getStj() {
        return stj;
    }

    public String getCtj() {
        return ctj;
    }

    public List<String> getNba() {
        return nba;
    }

    public List<?> getAdadr() {
        return adadr;
    }

    public void setCtb(String ctb) {
        this.ctb = ctb;
    }

    public void setPradr(PradrBean pradr) {
        this.pradr = pradr;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setLstupdt(String lstupdt) {
        this.lstupdt = lstupdt;
    }

    public void setTradeNam(String tradeNam) {
        this.tradeNam = tradeNam;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public void setCxdt(String cxdt) {
        this.cxdt = cxdt;
    }

    public void setCtjCd(String ctjCd) {
        this.ctjCd = ctjCd;
    }

    public void setStjCd(String stjCd) {
        this.stjCd = stjCd;
    }

    public void setDty(String dty) {
        this.dty = dty;
    }

    public void setLgnm(String lgnm) {
        this.lgnm = lgnm;
    }

    public void setRgdt(String rgdt) {
        this.rgdt = rgdt;
    }

    public void setStj(String stj) {
        this.stj = stj;
    }

    public void setCtj(String ctj) {
        this.ctj = ctj;
    }

    public void setNba(List<String> nba) {
        this.nba = nba;
    }

    public void setAdadr(List<?> adadr) {
        this.adadr = adadr;
    }

    /**
     * Two-part holder in which addr leads to the detailed AddrBean and ntr is a separate String.
     * getPradr may return null and so may getAddr, so a chained read needs a check at each step.
     */
    public static class PradrBean {

        private AddrBean addr;
        private String ntr;

        public AddrBean getAddr() {
            return addr;
        }

        public String getNtr() {
            return ntr;
        }

        public void setAddr(AddrBean addr) {
            this.addr = addr;
        }

        public void setNtr(String ntr) {
            this.ntr = ntr;
        }

        /**
         * Every field here is a String, so values that look numeric stay as text and keep any
         * leading zeros or spacing they arrived with.
         */
        public static class AddrBean {

            private String bnm;
            private String st;
            private String loc;
            private String pncd;
            private String flno;
            private String city;
            private String lt;
            private String stcd;
            private String lg;
            private String dst;
            private String bno;

            public String getBnm() {
                return bnm;
            }

            public String getSt() {
                return st;
            }

            public String getLoc() {
                return loc;
            }

            public String getPncd() {
                return pncd;
            }

            public String getFlno() {
                return flno;
            }

            public String getCity() {
                return city;
            }

            public String getLt() {
                return lt;
            }

            public String getStcd() {
                return stcd;
            }

            public String getLg() {
                return lg;
            }

            public String getDst() {
                return dst;
            }

            public String getBno() {
                return bno;
            }

            public void setBnm(String bnm) {
                this.bnm = bnm;
            }

            public void setSt(String st) {
                this.st = st;
            }

            public void setLoc(String loc) {
                this.loc = loc;
            }

            public void setPncd(String pncd) {
                this.pncd = pncd;
            }

            public void setFlno(String flno) {
                this.flno = flno;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setLt(String lt) {
                this.lt = lt;
            }

            public void setStcd(String stcd) {
                this.stcd = stcd;
            }

            public void setLg(String lg) {
                this.lg = lg;
            }

            public void setDst(String dst) {
                this.dst = dst;
            }

            public void setBno(String bno) {
                this.bno = bno;
            }
        }
    }
}
