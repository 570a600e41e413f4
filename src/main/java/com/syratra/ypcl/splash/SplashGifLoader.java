/*
 * Loads a GIF into an ImageView with Glide and calls a listener once the animation should have
 * finished playing. When the resource is ready, reflection walks Glide's internal GifDrawable
 * state to its frame decoder. It sums every frame delay and posts the callback on the ImageView
 * after that total times the loop count. If that internal path cannot be read, or loading fails,
 * the listener fires at once.
 */
package com.syratra.ypcl.splash;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SplashGifLoader {

    /**
     * 加载GIF
     *
     * @param context          上下文
     * @param resource         图片资源
     * @param imageView        imageView控件
     * @param loopCount        播放次数
     * @param onFinishListener 结束后的监听
     */
    public static void loadGif(Context context, Object resource, final ImageView imageView, final int loopCount,
                               final OnFinishListener onFinishListener) {
        Glide.with(context)
                .asGif()
                .load(resource)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // 通过反射取出各帧时长，算出一轮播放的总时长
                            Field fState = GifDrawable.class.getDeclaredField("state");
                            fState.setAccessible(true);
                            // The class and field names are Glide internals; if they differ in the
                            // Glide in use, the reflection throws and the catch blocks fire the
                            // listener immediately.
                            Class stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field fFrameLoader = stateClass.getDeclaredField("frameLoader");
                            fFrameLoader.setAccessible(true);
                            Class frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field fDecoder = frameLoaderClass.getDeclaredField("gifDecoder");
                            fDecoder.setAccessible(true);
                            Class decoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object state = fState.get(resource);
                            Object frameLoader = fFrameLoader.get(state);
                            Object decoder = fDecoder.get(frameLoader);
                            // getDelay(i) returns the display time of frame i in milliseconds.
                            Method getDelay = decoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            // The same loopCount sets how many times the drawable plays and
                            // multiplies the wait below.
                            resource.setLoopCount(loopCount);
                            int delay = 0;
                            int frameCount = resource.getFrameCount();
                            for (int i = 0; i < frameCount; i++) {
                                delay += ((Integer) getDelay.invoke(decoder, i));
                            }
                            // Waits one loop's total delay times the loop count plus a fixed 500
                            // ms, and a count of 0 or less is timed as one loop. Example: 20
                            // frames of 100 ms with loopCount 1 gives 2000 * 1 + 500 = 2500 ms.
                            // Posting on the ImageView runs the callback on the UI thread.
                            imageView.postDelayed(new Runnable() {
                                public void run() {
                                    notifyFinished(onFinishListener);
                                }
                            }, delay * Math.max(loopCount, 1) + 500);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                            // Any reflection failure reports completion immediately instead of
                            // waiting.
                            notifyFinished(onFinishListener);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            notifyFinished(onFinishListener);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            notifyFinished(onFinishListener);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                            notifyFinished(onFinishListener);
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            notifyFinished(onFinishListener);
                        }
                        // Returning false lets Glide go on and set the drawable into the
                        // ImageView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        notifyFinished(onFinishListener);
                        // Returning false lets Glide apply its normal failure handling to the
                        // target after the listener has been notified.
                        return false;
                    }
                }).into(imageView);
    }

    private static void notifyFinished(OnFinishListener onFinishListener) {
        // A null listener is allowed and simply skipped.
        if (onFinishListener != null) {
            onFinishListener.onFinished();
        }
    }

    /**
     * Single callback, fired when playback is expected to have ended or could not be timed.
     */
    public interface OnFinishListener {
        void onFinished();
    }
}
