/*
 * Carries two integers, physicalPower and surplusRenewTime, in private fields with plain getters
 * and setters. The no-argument constructor leaves both at zero, so the setters must fill them. The
 * two-argument constructor sets both together, which lets a sender build a complete event in one
 * call.
 */
package com.obvolia.guesssong.event;

public class UpdateDiamondForHeaderEvent {

    private int physicalPower;
    private int surplusRenewTime;

    public int getPhysicalPower() {
        return physicalPower;
    }

    public int getSurplusRenewTime() {
        return surplusRenewTime;
    }

    public void setPhysicalPower(int physicalPower) {
        this.physicalPower = physicalPower;
    }

    public void setSurplusRenewTime(int surplusRenewTime) {
        this.surplusRenewTime = surplusRenewTime;
    }

    public UpdateDiamondForHeaderEvent() {
    }

    public UpdateDiamondForHeaderEvent(int physicalPower, int surplusRenewTime) {
        this.physicalPower = physicalPower;
        this.surplusRenewTime = surplusRenewTime;
    }
}
