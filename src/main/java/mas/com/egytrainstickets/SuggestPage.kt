/*
 * Sends a typed suggestion: a non-blank text is written as a new child of the Suggestions node,
 * then the box is cleared and a thank-you toast is shown.
 */
package mas.com.egytrainstickets

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.firebase.database.FirebaseDatabase
import mas.com.egytrainstickets.databinding.ActivitySuggestPageBinding

class SuggestPage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySuggestPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.SuggestAdView.loadAd(AdRequest.Builder().build())
        binding.BtnSend.setOnClickListener {
            val text = binding.SuggestEditText.text.toString()
            if (text.isBlank()) {
                Toast.makeText(this, "برجاء كتابة إقتراحك أولاً !!", Toast.LENGTH_SHORT).show(); return@setOnClickListener }
            // push adds a child under a generated key, so suggestions never overwrite one another.
            // The toast below does not wait for the write to finish.
            FirebaseDatabase.getInstance().getReference("Suggestions").push().setValue(text)
            binding.SuggestEditText.text.clear()
            Toast.makeText(this, "شكراً لك، تم إرسال إقتراحك بنجاح", Toast.LENGTH_LONG).show()
        }
    }
}
