/*
 * Carries certifyId alongside verifyResult, an unchecked numeric code that reads 0 if it was never
 * set.
 */
package com.dalsator.event;

public class RealNameEvent extends BaseEvent {
    private String certifyId;
   private  long verifyResult;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public long  getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(long verifyResult) {
        this.verifyResult = verifyResult;
    }
}
