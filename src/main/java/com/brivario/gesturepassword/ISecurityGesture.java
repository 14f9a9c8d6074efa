/*
 * Marks a screen or Application that can show the gesture lock.
 */
package com.brivario.gesturepassword;

/**
 * 屏幕解锁后，需要显示手势密码锁定界面
 *
 * @ClassName: ISecurityGesture
 */
public interface ISecurityGesture {

	void showGesturePasswordActivity();

}
