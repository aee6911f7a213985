// Part of the backend stand-in (see ServidorBackend): profile, password, clients, manuals and ratings.
package backend;

final class ServicosPerfil {

    static void registra(ServidorBackend s) {
    }
}
