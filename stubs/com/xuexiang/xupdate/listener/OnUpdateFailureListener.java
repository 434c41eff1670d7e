// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served): the update framework the app configures at start.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
