// Part of the backend stand-in (see ServidorBackend): log in and the password reminder.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class ServicosAcesso {

    static void registra(ServidorBackend s) {
        s.servicos.put("validarUsuario", (p, corpo) -> validarUsuario(s, p));
        s.servicos.put("lembrarSenha", (p, corpo) -> lembrarSenha(s, p));
    }

    static JsonObject validarUsuario(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject franqueado = s.busca("franqueados", "email", String.valueOf(p.get("email")));
        if (franqueado == null || !franqueado.get("senha").getAsString().equals(p.get("password"))) {
            throw new ServidorBackend.Erro("E-mail ou senha inválidos.");
        }
        JsonObject sessao = new JsonObject();
        sessao.addProperty("id", UUID.randomUUID().toString());
        sessao.addProperty("id_usuario", franqueado.get("id").getAsInt());
        sessao.addProperty("id_franquia", franqueado.get("id_franquia").getAsInt());
        s.estado.getAsJsonArray("sessoes").add(sessao);
        JsonObject publico = franqueado.deepCopy();
        publico.remove("senha");
        JsonObject r = new JsonObject();
        r.add("franqueado", publico);
        r.add("sessao", sessao);
        return r;
    }

    static JsonObject lembrarSenha(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject franqueado = s.busca("franqueados", "email", String.valueOf(p.get("email")));
        if (franqueado == null) {
            throw new ServidorBackend.Erro("E-mail não cadastrado.");
        }
        s.envia(franqueado.get("email").getAsString(), "Lembrete de senha",
                "Olá " + franqueado.get("nome").getAsString() + ", sua senha é: " + franqueado.get("senha").getAsString());
        return ServidorBackend.mensagem("Enviamos um lembrete de senha para o seu e-mail.");
    }
}
