/*
 * Reports progress as an int with a description, then signals completion separately.
 */
package com.melvator.hondadealer.models.interfaces;

/**
 * Interface to get progress
 */

public interface ProgressCallback {
    public void onProgressUpdate(int progress,String progressDescription);
    public void onProgressComplete();

}
