package backend;

/** Laundry: applications and their orders. */
class LaundryRoutes {

    static void register(Backend b) {
    }
}
