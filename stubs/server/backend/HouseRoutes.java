package backend;

/** Housekeeping: the mall and its orders. */
class HouseRoutes {

    static void register(Backend b) {
    }
}
