package app.ui.screens

/** The user-menu section on screen (ROOT = the menu itself); HandleStatusEffect routes deep links by these. */
enum class LegalDocument {
    ROOT, ACCOUNT, BALANCE_TOP_UP, OPERATIONS_HISTORY, REFERRAL_PROGRAM, NOTIFICATION_PREFERENCES, DEVICES, CONTACT_SUPPORT,
    NOTIFICATION_CENTER, USER_AGREEMENT
}
