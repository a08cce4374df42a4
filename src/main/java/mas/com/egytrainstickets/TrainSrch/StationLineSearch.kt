/*
 * Finds which of the lines in linesArrays pass through a station. On search, the trimmed text is
 * looked up in each line's station array, and the names of the lines that contain it are written
 * one per line into TxtStationLines. An empty text, or a name found on no line, clears the result
 * and shows a toast. The delete button empties both the field and the result.
 */
package mas.com.egytrainstickets.TrainSrch

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityStationLineSearchBinding

class StationLineSearch : AppCompatActivity() {
    // The lines of FireStoreSearch's line spinner and their station arrays.
    private val linesArrays = linkedMapOf(" القاهرة - الإسكندرية " to R.array.CairoAlexResources, " القاهرة ـ الإسكندرية ـ مطروح " to R.array.MatrouhNew,
        " القاهرة - الخطاطبة - إيتاى البارود " to R.array.CairoEytayNew, " القاهرة (الليمون) - الزقازيق - المنصورة " to R.array.CairoLimonZqazeqMansora,
        "أبو كبير - الصالحية " to R.array.AbokbeerSalhya, " فاقوس - السماعنة " to R.array.FaqosSmaana,
        " القاهرة ـ القناطر الخيرية ـ منوف ـ طنطا  " to R.array.CairoMenofTantaNew, " منوف - كفر الزيات " to R.array.MenofKfrZyat,
        " بنها - منوف " to R.array.BnhaMenof, " بنها - ميت برة - زفتى - ميت غمر " to R.array.BnhaZeftaMeetGamr,
        " القاهرة - طنطا - المنصورة - دمياط " to R.array.CairoTantaMansoraDemyat, " القاهرة - الإسماعيلية - بورسعيد " to R.array.CairoEsmaleyaPorsaeed,
        " عين شمس - السويس " to R.array.EinShamsSwees, " الإسماعيلية - السويس " to R.array.EsmaleyaSwees,
        "القاهرة-أسوان-السد العالى(مراكز)" to R.array.CairoSadAlly, "القاهرة-الفيوم-السد العالى (ركاب-قرى)" to R.array.CairoSadAllyPassengers,
        " طنطا - المنصورة - دمياط " to R.array.TantaMansoraDemyat, " المنصورة - سندوب - المطرية " to R.array.MansoraSandobMatarya,
        " طنطا – قلين – دسوق – دمنهور " to R.array.TantaQleenDesoqDamnhor, "دسوق-مطوبس-البصيلى-القصابى(بحرى)" to R.array.DesoqMtobsBoselyQasaby,
        " الإسكندرية - رشيد " to R.array.AlexRashid, " طنطا - السنطة - زفتى - الزقازيق " to R.array.TantaSantaNew,
        " محلة روح - السنطة " to R.array.MahlatRohSanta, " شبين القناطر - 23 يوليو " to R.array.JulyShbeen,
        "الإسكندرية-أسوان-السد العالى" to R.array.AlexSadAlly, "الإسكندرية-إيتاى البارود-القاهرة" to R.array.AlexEytay,
        "الإسكندرية-قلين-دسوق-دمنهور" to R.array.AlexQleenDesoqDamnhor, "الإسكندرية-منوف-طنطا" to R.array.AlexMenofTantaNew,
        "الإسكندرية-بنها-زفتى-ميت غمر" to R.array.AlexBnhaZeftaMeetGamr, "القاهرة-الإسماعيلية-السويس" to R.array.CairoEsmaleyaSwees,
        "الإسماعيلية-طنطا" to R.array.EsmaleyaTanta, "بورسعيد-سوهاج" to R.array.EsmaleyaSadAlly,
        "الإسماعيلية-بورسعيد-المنصورة" to R.array.EsmaleyaPorsaeedMansora, "القاهرة - كفر الشيخ" to R.array.CairoKafrShekh,
        "القاهرة(الليمون) - الزقازيق - الصالحية" to R.array.CairoLimonZqazeqSalhya, "أبو كبير- السماعنة" to R.array.AbokbeerSmaana,
        "القاهرة- كفر الزيات" to R.array.CairoKfrZyat)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityStationLineSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.StationLineadView.loadAd(AdRequest.Builder().build())
        // AllStations only supplies the suggestions. Whether a name counts is decided by the line
        // arrays, not by this list.
        binding.AutoStationTitle.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.AllStations)))

        binding.BtnSrchLines.setOnClickListener {
            val station = binding.AutoStationTitle.text.toString().trim()
            // linkedMapOf keeps insertion order, so lines are listed in the order written above.
            // Keys are trimmed only for display. The isNotEmpty check makes an empty field match
            // no line. Each click reloads every line's array.
            val lines = linesArrays.filter { station.isNotEmpty() && resources.getStringArray(it.value).contains(station) }.keys.map { it.trim() }
            // For example, a station found in two arrays gives two names joined by a newline; a
            // station found in none gives an empty list and this branch.
            if (lines.isEmpty()) {
                binding.TxtStationLines.text = ""
                Toast.makeText(this, "برجاء إدخال و إختيار اسم محطة صحيح أولاً !!", Toast.LENGTH_SHORT).show()
            } else binding.TxtStationLines.text = lines.joinToString("\n")
        }

        // Clears the field and the shown lines together, so no result is left under an empty
        // field.
        binding.BtnDel.setOnClickListener {
            binding.AutoStationTitle.text.clear()
            binding.TxtStationLines.text = ""
        }
    }
}
