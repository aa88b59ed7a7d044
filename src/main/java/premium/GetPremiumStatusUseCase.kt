/*
 * Reads the injected purchase state on every call; null and false both mean not premium.
 */
package premium

/** Whether the user has premium, read from the purchase state it is given. */
class GetPremiumStatusUseCase(private val purchaseState: () -> Boolean?) {
    operator fun invoke(): Boolean = purchaseState() == true

    fun isPremium(): Boolean = invoke()
}
