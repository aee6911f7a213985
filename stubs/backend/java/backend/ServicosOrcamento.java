// Part of the backend stand-in (see ServidorBackend): budgets: list, clients, pricing, save, e-mail and edit.
package backend;

final class ServicosOrcamento {

    static void registra(ServidorBackend s) {
    }
}
