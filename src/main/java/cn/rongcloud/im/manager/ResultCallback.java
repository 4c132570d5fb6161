/*
 * Typed success and error callbacks, plus Result, a holder for one value.
 */
package cn.rongcloud.im.manager;

public abstract class ResultCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(String errString);

    public static class Result<T> {
        public T t;
    }
}
