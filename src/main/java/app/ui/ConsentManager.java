package app.ui;

import app.context.ConsentContext;

import app.display.DensityUtils;
import app.request.l0_2;
import app.request.p0_2;

public final class ConsentManager {
    public static final DensityUtils DEFAULT_CONFIG;
    public static volatile ConsentManager instance;
    public final p0_2 consentInformation;

    static {
        DEFAULT_CONFIG = new DensityUtils(5, 0);
    }

    /**
     * Consent information is read once here and kept in a final field, so this instance always
     * holds that first result.
     */
    public ConsentManager(ConsentContext consentContext) {
        p0_2 consentInfo = (p0_2) ((l0_2) q6.c_2.c(consentContext).l).a();
        ga.b_2.m("getConsentInformation(...)", consentInfo);
        this.consentInformation = consentInfo;
    }
}
