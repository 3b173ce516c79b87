package com.dravidor.commerce.config.newscfgtr;

import com.dravidor.commerce.config.newscfg.ExtConfig;

/**
 * The typed "bh" values; the stored ExtraConfig keeps the server's JSON text of bh instead, with
 * all its keys.
 */
public class ExtConfigTrs {
	private ExtConfig mExtConfig;

	public void transfer(ExtConfig extConfig) {
		this.mExtConfig = extConfig;
	}
}
