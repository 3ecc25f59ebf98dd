package com.didi.drn.business.delegate;

import com.facebook.drn.api.ErrorViewDelegate;

/** Stand-in for the DRN engine's per-page business hooks: the page's own error view, if any. */
public class DRNBusinessDelegate {
    private ErrorViewDelegate errorViewDelegate;

    public ErrorViewDelegate getErrorViewDelegate() {
        return errorViewDelegate;
    }

    public void setErrorViewDelegate(ErrorViewDelegate errorViewDelegate) {
        this.errorViewDelegate = errorViewDelegate;
    }
}
