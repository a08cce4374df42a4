package mas.com.egytrainstickets.TrainSrch

/**
 * One stop of a train: the station's name and the train's time there.
 */
data class StationName_StopTime(
    val stationName: String?,
    val stationStopTime: String?
)
