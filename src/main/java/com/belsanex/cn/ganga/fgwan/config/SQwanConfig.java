package com.belsanex.cn.ganga.fgwan.config;

/**
 * The 37wan adapter's settings. The appKey is a placeholder, to be replaced by the one the game is
 * given; init fails while it is empty.
 */
public final class SQwanConfig {
	private static SQwanConfig instance = null;
	public String appKey = "placeholder-app-key";
	public String currencyName = "元宝";
	public int exchangeRate = 10;

	/**
	 * Creates the one shared instance on first call. Tests change its fields in place and restore
	 * them afterwards.
	 */
	public static SQwanConfig getInstance() {
		if (instance == null) {
			instance = new SQwanConfig();
		}
		return instance;
	}
}
