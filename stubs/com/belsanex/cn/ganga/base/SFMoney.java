/*
 * Stand-in for the ganga SDK: an amount of money, kept in fen.
 */
package com.belsanex.cn.ganga.base;

import java.math.BigDecimal;

public class SFMoney {
	private final BigDecimal fen;

	private SFMoney(BigDecimal fen) {
		this.fen = fen;
	}

	public static SFMoney createFromRMBFen(BigDecimal fen) {
		return new SFMoney(fen);
	}

	public BigDecimal valueOfRMBYuan() {
		return fen.divide(new BigDecimal(100));
	}
}
