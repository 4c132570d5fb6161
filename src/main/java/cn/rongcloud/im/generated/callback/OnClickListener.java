/*
 * Adapts Android's click callback to one shared listener: each instance keeps a source id and
 * passes it along with the clicked view, so one listener can tell many views apart.
 */
package cn.rongcloud.im.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public static interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
