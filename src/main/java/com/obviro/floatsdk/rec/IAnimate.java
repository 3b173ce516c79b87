package com.obviro.floatsdk.rec;

import android.view.View;

/**
 * 需要开启一些其他的动画
 */
public interface IAnimate {

	/**
	 * 开启一个动画
	 */
	void startAnim(View contentView);

}
