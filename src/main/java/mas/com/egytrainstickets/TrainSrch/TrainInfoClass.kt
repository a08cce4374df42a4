/*
 * Bundles one train's times, stations and notes as a data value; every property and list element
 * may be null.
 */
package mas.com.egytrainstickets.TrainSrch

/**
 * Generated equality compares intervalStations element by element, so station order matters.
 */
data class TrainInfoClass(
    val trainId: String?,
    val trainType: String?,
    val srcTime: String?,
    val destTime: String?,
    val intervalStations: List<String?>?,
    val intervalTime: String?,
    val srcStation: String?,
    val destStation: String?,
    val trainNotes: String?
) {

}
