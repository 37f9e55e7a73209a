/*
 * Listener for transaction history with two success shapes, a full history response and a
 * credit/debit response, plus one failure hook that both share and that takes a message.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.AllTransactionHistoryCreditDebitResponse;
import com.melvator.hondadealer.api.common.commonResponse.AllTransactionHistoryResponse;

public interface AllTransactionCallback {
    void allTransactionCallBacks(AllTransactionHistoryResponse allTransactionHistoryResponse);

    /**
     * Every implementer has to provide both success hooks, because one interface serves both
     * history variants.
     */
    void allTransactionCreditDebitCallBacks(AllTransactionHistoryCreditDebitResponse allTransactionHistoryCreditDebitResponse);

    void allTransactionFailed(String errorMessage);

}
