package backend;

/** The drinks shop (bake/) and its seller side. */
class DrinkRoutes {

    static void register(Backend b) {
    }
}
