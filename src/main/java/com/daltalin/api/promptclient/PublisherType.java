/*
 * Maps each publishing platform to its recommendation-page names and store link prefix, building
 * page URLs by appending a page name to the shared BASE_URL. CURRENT selects the active platform,
 * starts as Google, and can be reassigned because it is not final.
 */
package com.daltalin.api.promptclient;

/**
 * 定义Google和Amazon两个发布平台
 * Amazon上的挂件为了区分而特别的标注了Amazon
 * 默认定义为Google发布平台
 * */

public enum PublisherType {
	// Google发布平台的游戏推荐页面
	Google("more.php", "prompt2.php", "https://play.google.com/store/apps/details?id="), 
	// Amazon发布平台的游戏推荐页面
	Amazon("more-amazon.php", "prompt-amazon.php", "http://www.amazon.com/gp/mas/dl/android?p=");
			
	PublisherType(String morePage, String promptPage, String sharePrefix) {
		_morePage = morePage;
		_promptPage = promptPage;
		_sharePrefix = sharePrefix;
	}

	private String _morePage;
	private String _promptPage;
	private String _sharePrefix;

	public static final String BASE_URL = "http://moreapps.publisher.example/games/";
	public static final String BASE_URL_FOR_IMG = "http://static.publisher.example/games/";
	
	/**
	 * For Google this yields BASE_URL followed by "more.php".
	 */
	public String getMoreUrl() {
		return BASE_URL + _morePage;
	}

	public String getPromptUrl() {
		return BASE_URL + _promptPage;
	}

	/**
	 * The prefix ends at its query parameter, so an app identifier is meant to be appended after
	 * it.
	 */
	public String getSharePrefix(){
		return _sharePrefix;
	}
	
	public static PublisherType CURRENT = PublisherType.Google;
}
