// Part of the backend stand-in (see ServidorBackend): saved cards and the store.
package backend;

final class ServicosLoja {

    static void registra(ServidorBackend s) {
    }
}
