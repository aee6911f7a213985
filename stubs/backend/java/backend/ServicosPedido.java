// Part of the backend stand-in (see ServidorBackend): orders in execution: clock-ins, photos and e-mail.
package backend;

final class ServicosPedido {

    static void registra(ServidorBackend s) {
    }
}
