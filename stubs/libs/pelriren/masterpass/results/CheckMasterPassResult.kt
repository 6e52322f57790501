// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.results

/** The account check's answer: accountStatus digits tell whether the number has a wallet and if it is linked. */
class CheckMasterPassResult(val accountStatus: String?, val refNo: String?)
