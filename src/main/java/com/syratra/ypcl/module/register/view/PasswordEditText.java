/*
 * Edit text with a tap-to-toggle eye icon at its right edge that switches the text between masked
 * and plain display. Construction masks the text and, if no right drawable was supplied, shows the
 * closed eye. A release over the icon flips passwordVisible, swaps the icon and changes the
 * transformation.
 */
package com.syratra.ypcl.module.register.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.syratra.ypcl.R;

public class PasswordEditText extends AppCompatEditText {
    private boolean passwordVisible = false;
    private Drawable eyeDrawable;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        // Uses the platform editTextStyle so standard edit text styling applies.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPasswordToggle();
    }

    private void initPasswordToggle() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        eyeDrawable = getCompoundDrawables()[2];
        // A right drawable set in XML stays until the first toggle replaces it with the eye icons.
        if (eyeDrawable == null) {
            setmDrawableRight(passwordVisible);
        }
        // 初始化时，也设置为密码不可见
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Keeps the left, top and bottom drawables and replaces only the right one.
     */
    public void setmDrawableRight(boolean passwordVisible) {
        int resid;
        if (!passwordVisible) {
            resid = R.mipmap.close_eye;
        } else {
            resid = R.mipmap.open_eye;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            eyeDrawable = getResources().getDrawable(resid, null);
        } else {
            eyeDrawable = getResources().getDrawable(resid);
        }

        // The icon is drawn at 1.5 times its intrinsic size with integer division, e.g. a 48 by 48
        // icon becomes 72 by 72.
        eyeDrawable.setBounds(0, 0, (eyeDrawable.getIntrinsicWidth() * 3) / 2, (eyeDrawable.getIntrinsicHeight() * 3) / 2);
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], eyeDrawable,
                getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 抬起事件时判断触摸点的位置
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable rightDrawable = getCompoundDrawables()[2];

            // Total right padding includes the icon width, e.g. width 600, padding 20 and icon 72
            // accept x between 508 and 580.
            boolean isFitable = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();
            if (rightDrawable != null && (isFitable)) {
                passwordVisible = !passwordVisible;
                setmDrawableRight(passwordVisible);

                if (passwordVisible) {
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                setSelection(getText().length());
            }
        }

        // Every event still reaches the base class, so focus and editing react even to taps on the
        // icon.
        return super.onTouchEvent(event);
    }
}
