/*
 * Reads progress and then settings from the repository's phraseStore and pairs them into an
 * AwardPair.
 */
package app.award.dialog2

import app.award.model.AwardPair

class PhraseRepositoryLambda constructor(private val phraseRepository: PhraseRepository){
    suspend operator fun invoke():AwardPair {
        return AwardPair(phraseRepository.phraseStore.getProgress(),phraseRepository.phraseStore.getSettings())
    }
}
