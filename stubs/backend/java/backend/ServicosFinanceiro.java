// Part of the backend stand-in (see ServidorBackend): the financial screens.
package backend;

final class ServicosFinanceiro {

    static void registra(ServidorBackend s) {
    }
}
