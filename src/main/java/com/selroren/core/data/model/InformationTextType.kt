/*
 * Kinds of information and agreement texts; constant names mix casings, so a name-based valueOf
 * lookup must match exactly.
 */
package com.selroren.core.data.model

enum class InformationTextType {
    kvkk, privacyPolicy, membershipAgreement, loyalty, cookiePolicy, termsOfUse, none, distance_sales_agreement, distance_sales, text_permission, EMAIL, CUSTOMERCLARIFICATION, STARCARD, STARCARDCLARIFICATIONTEXT, STARCARDCONSENTTEXT, PRE_INFORMATION_FORM
}
