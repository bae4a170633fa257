// Stand-in for the app store's billing service, which is not rebuilt here. It answers every
// purchase unpaid; only a test's own call to answerPaid makes it answer paid.
package com.belnoro.billing

object Billing
{
    private var paid = false

    fun answerPaid(flag: Boolean)
    {
        paid = flag
    }

    // True when the store reports the purchase as paid.
    fun purchase(): Boolean
    {
        return paid
    }
}
