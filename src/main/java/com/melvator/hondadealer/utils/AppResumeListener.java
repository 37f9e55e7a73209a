package com.melvator.hondadealer.utils;

/**
 * Interface to notify Resume events
 */
public interface AppResumeListener {
	void onAppResume();
}
