// Part of the backend stand-in (see ServidorBackend): profile, password, clients, manuals and ratings.
// Rules of the stand-in's own: a rating average ("avaliacao/*") is the mean of the notes (0 to 5) of the ratings
// it holds, rounded to the nearest whole number (half up), and 0 when there is none; the regional one takes the
// franchises whose "regiao" is that of the session's franchise. A profile photo is stored as
// usuario_<id>_<n>.jpg; each manual is served under /uploads/manual/<url> as a small placeholder document.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * registra binds the profile services into the server's map and stores each manual's description,
 * as UTF-8 bytes, as that manual's file. The services read the session through s.usuario or
 * s.franquia, which throw Erro when the session is unknown. The three rating services share media,
 * which sums integer notes and rounds the float mean, so notes 4, 4 and 5 give 13/3 = 4.33,
 * answered as 4. The number in a profile photo's name is the count of stored files plus one.
 */
final class ServicosPerfil {

    static void registra(ServidorBackend s) {
        s.servicos.put("trocarSenhaApp", (p, corpo) -> trocarSenha(s, p));
        s.servicos.put("inserirFotoUsuario", (p, corpo) -> inserirFoto(s, p));
        s.servicos.put("buscarClientesPorFranquia", (p, corpo) -> {
            JsonObject r = new JsonObject();
            r.add("clientes", ServicosComuns.todos(s, "clientes", "id_franquia",
                    s.franquia(p)));
            return r;
        });
        s.servicos.put("buscarManuaisETreinamentos", (p, corpo) -> {
            s.usuario(p);
            JsonObject r = new JsonObject();
            r.add("manual", s.estado.getAsJsonArray("manuais"));
            return r;
        });
        for (JsonElement e : s.estado.getAsJsonArray("manuais")) {
            JsonObject manual = e.getAsJsonObject();
            s.arquivos.put("/uploads/manual/" + manual.get("url").getAsString(),
                    manual.get("descricao").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        s.servicos.put("avaliacao/nacional", (p, corpo) -> media(s, p, "nacional"));
        s.servicos.put("avaliacao/regional", (p, corpo) -> media(s, p, "regional"));
        s.servicos.put("avaliacao/franquia", (p, corpo) -> media(s, p, "franquia"));
    }

    private static JsonObject trocarSenha(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject franqueado = s.usuario(p);
        if (!franqueado.get("senha").getAsString().equals(p.get("senha_atual"))) {
            throw new ServidorBackend.Erro("Senha atual incorreta.");
        }
        String nova = p.get("senha_nova");
        if (nova == null || nova.isEmpty() || !nova.equals(p.get("senha_confirma"))) {
            throw new ServidorBackend.Erro("A confirmação não coincide com a nova senha.");
        }
        franqueado.addProperty("senha", nova);
        return ServidorBackend.mensagem("Senha alterada com sucesso.");
    }

    private static JsonObject inserirFoto(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject franqueado = s.usuario(p);
        String foto = p.get("arquivo:foto");
        if (!franqueado.get("id").getAsString().equals(p.get("id_usuario"))) {
            throw new ServidorBackend.Erro("Usuário inválido.");
        }
        if (foto == null || foto.isEmpty()) {
            throw new ServidorBackend.Erro("Nenhuma foto enviada.");
        }
        String nome = "usuario_" + franqueado.get("id").getAsInt() + "_" + (s.arquivos.size() + 1) + ".jpg";
        s.arquivos.put("/uploads/usuario/" + nome, foto.getBytes(StandardCharsets.ISO_8859_1));
        franqueado.addProperty("foto", nome);
        return ServidorBackend.mensagem("Foto atualizada.");
    }

    private static JsonObject media(ServidorBackend s, Map<String, String> p, String abrangencia)
            throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        String regiao = s.busca("franquias", "id", String.valueOf(franquia)).get("regiao").getAsString();
        int soma = 0;
        int quantas = 0;
        for (JsonElement e : s.estado.getAsJsonArray("avaliacoes")) {
            JsonObject avaliacao = e.getAsJsonObject();
            int daFranquia = avaliacao.get("id_franquia").getAsInt();
            boolean conta = abrangencia.equals("nacional")
                    || abrangencia.equals("franquia") && daFranquia == franquia
                    || abrangencia.equals("regional") && regiao.equals(
                            s.busca("franquias", "id", String.valueOf(daFranquia)).get("regiao").getAsString());
            if (conta) {
                soma += avaliacao.get("nota").getAsInt();
                quantas++;
            }
        }
        JsonObject media = new JsonObject();
        media.addProperty("media", quantas == 0 ? 0 : Math.round((float) soma / quantas));
        JsonObject r = new JsonObject();
        r.add("avaliacao", media);
        return r;
    }
}
