/*
 * Eight steps in declared order, each with a label from reg_step_1 to reg_step_8. The number in
 * each label equals ordinal() plus one, so PIN, at ordinal 6, carries reg_step_7.
 */
package com.syrovex.digital.payApp.util;

public enum RegistrationStep {
    MOBILE_NUM("reg_step_1"),
    OTP_CONF("reg_step_2"),
    NAME_ADD("reg_step_3"),
    NIC_PASSPORT("reg_step_4"),
    PASSWORD("reg_step_5"),
    PASSWORD_CONF("reg_step_6"),
    PIN("reg_step_7"),
    PIN_CONF("reg_step_8");

    private String label;

    RegistrationStep(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
