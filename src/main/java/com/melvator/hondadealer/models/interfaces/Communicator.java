package com.melvator.hondadealer.models.interfaces;

/**
 * interface to communicate between one fragment to another fragment
 */

public interface Communicator {
    /**
     * Only a single String is carried, so richer data must be encoded into it.
     */
    public void commuincate(String string);
}
