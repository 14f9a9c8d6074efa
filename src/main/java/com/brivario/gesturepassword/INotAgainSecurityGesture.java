package com.brivario.gesturepassword;

/**
 * 手势密码锁定界面屏幕解锁后，不在回掉的页面
 *
 * @ClassName: INotAgainSecurityGesture
 */
public interface INotAgainSecurityGesture extends INotSecurityGesture {
}
