// Part of the backend stand-in (see ServidorBackend): budgets: approve, schedule, pay and the checklist.
package backend;

final class ServicosPagamento {

    static void registra(ServidorBackend s) {
    }
}
