package com.brivario.gesturepassword;

/**   
 * 屏幕解锁后，不再进入手势密码锁定界面
 * @ClassName: INotSecurityGesture 
 */
public interface INotSecurityGesture {
}
