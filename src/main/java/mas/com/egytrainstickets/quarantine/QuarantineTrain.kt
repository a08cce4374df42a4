/*
 * Holds one train image's storage path, which QuarantineAdapter resolves and displays.
 */
package mas.com.egytrainstickets.quarantine

data class QuarantineTrain(
    val trainImg: String?
)
