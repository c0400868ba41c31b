/* Stand-in for China Mobile's native billing library "megjb" (not available): empty. */
