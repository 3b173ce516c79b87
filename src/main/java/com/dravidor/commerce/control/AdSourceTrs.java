package com.dravidor.commerce.control;

public class AdSourceTrs {

	/**
	 * AdSource carries no value the SDK reads, so there is nothing to copy.
	 */
	public void transfer(AdSource adSource) {
	}
}
