package com.ralterix.dfbasesdk.event;

/** The user's answer to the face agreement: 1 agreed, 0 not (or no page asked). */
public class AgreementEvent {
    public final int agree;

    /**
     * An event made without an answer counts as not agreed (0).
     */
    public AgreementEvent() {
        this(0);
    }

    public AgreementEvent(int agree) {
        this.agree = agree;
    }
}
