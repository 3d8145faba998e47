package backend;

/** Haircut booking and the barber side. */
class HairRoutes {

    static void register(Backend b) {
    }
}
