// Part of the backend stand-in (see ServidorBackend): the agenda and the history.
package backend;

final class ServicosAgenda {

    static void registra(ServidorBackend s) {
    }
}
