/*
 * Keys for Word_search_App's cache of analytics trackers, one tracker per value.
 */
package solnotor.wordsearch;

public enum TrackerType {
	APP_TRACKER,
	GLOBAL_TRACKER
}
