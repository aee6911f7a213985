// Part of the backend stand-in (see ServidorBackend): the agenda and the history. The franchise's agenda,
// its budgets and their history are answered by the shared look-ups in ServicosComuns; here the franchisee
// blocks days.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ServicosAgenda {

    static void registra(ServidorBackend s) {
        s.servicos.put("incluirAgendaBloqueio", (p, corpo) -> bloqueia(s, p));
    }

    /**
     * One agenda entry of tipo 2 per day from data_inicial to data_final (dd/MM/yyyy). Rules of this stand-in:
     * the range must not end before it starts; a day that holds a service of a budget is refused; a day that
     * is already blocked stays as it is.
     */
    private static JsonObject bloqueia(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        Calendar dia = Calendar.getInstance();
        dia.setTime(data(p.get("data_inicial")));
        Date fim = data(p.get("data_final"));
        if (dia.getTime().after(fim)) {
            throw new ServidorBackend.Erro("A data final é anterior à data inicial.");
        }
        List<String> bloquear = new ArrayList<>();
        for (; !dia.getTime().after(fim); dia.add(Calendar.DAY_OF_MONTH, 1)) {
            String diaIso = iso.format(dia.getTime());
            JsonObject ocupado = null;
            for (JsonElement e : ServicosComuns.todos(s, "agenda", "id_franquia", franquia)) {
                if (e.getAsJsonObject().get("data_agenda").getAsString().startsWith(diaIso)) {
                    ocupado = e.getAsJsonObject();
                }
            }
            if (ocupado != null && ocupado.get("tipo").getAsInt() != 2) {
                throw new ServidorBackend.Erro(String.format("O dia %s já tem o serviço do pedido #%06d agendado.",
                        new SimpleDateFormat("dd/MM/yyyy").format(dia.getTime()), ocupado.get("id_orcamento").getAsInt()));
            }
            if (ocupado == null) {
                bloquear.add(diaIso);
            }
        }
        String agora = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int sequencia = 1;
        for (String diaIso : bloquear) {
            JsonObject item = new JsonObject();
            item.addProperty("id", s.proximoId("agenda"));
            item.addProperty("id_franquia", franquia);
            item.addProperty("id_orcamento", 0);
            item.addProperty("data_agenda", diaIso + "T00:00:00");
            item.addProperty("sequencia", sequencia++);
            item.addProperty("periodo_inicial", "00:00:00");
            item.addProperty("periodo_final", "00:00:00");
            item.addProperty("status", p.get("status"));
            item.addProperty("descricao", p.get("descricao"));
            item.addProperty("motivo", p.get("motivo"));
            item.addProperty("tipo", 2);
            item.addProperty("atualizacao", agora);
            s.estado.getAsJsonArray("agenda").add(item);
        }
        return ServidorBackend.mensagem(bloquear.size() == 1 ? "1 dia bloqueado na agenda."
                : bloquear.size() + " dias bloqueados na agenda.");
    }

    private static Date data(String texto) throws ServidorBackend.Erro {
        try {
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            formato.setLenient(false);
            return formato.parse(texto);
        } catch (ParseException | NullPointerException e) {
            throw new ServidorBackend.Erro("Data inválida: " + texto);
        }
    }
}
