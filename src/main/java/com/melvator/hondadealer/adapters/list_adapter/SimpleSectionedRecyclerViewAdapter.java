package com.melvator.hondadealer.adapters.list_adapter;

/**
 * Section headers for the transaction lists. TransactionHistoryAllFragment and
 * TransactionHistoryAllCreditDebitFragment only declare fields of this type, of a Section list and
 * of a Section array; nothing builds one or calls a member, so no member is declared.
 */
public class SimpleSectionedRecyclerViewAdapter {

    /**
     * One section header of the list.
     */
    public static class Section {
    }
}
